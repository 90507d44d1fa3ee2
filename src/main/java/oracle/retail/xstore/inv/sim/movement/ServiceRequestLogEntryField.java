package oracle.retail.xstore.inv.sim.movement;

import dtv.docbuilding.AbstractDocBuilderField;
import dtv.docbuilding.IDocElementFactory;
import dtv.docbuilding.types.DocBuilderAlignmentType;
import dtv.i18n.formatter.output.IOutputFormatter;
import dtv.servicex.req.IServiceRequestLogEntry;
import dtv.util.StringUtils;

import java.util.Locale;

/**
 * Provide a basic means for showing the contents of the service request log
 */
public class ServiceRequestLogEntryField extends AbstractDocBuilderField {

    /**
     * ServiceRequestLogEntryField Constructor
     *
     * @param argContents
     * @param argStyle
     * @param argLocation
     * @param argAlignment
     * @param argPriority
     * @param argFormatter
     */
    public ServiceRequestLogEntryField(String argContents,
                                       String argStyle,
                                       Integer argLocation,
                                       DocBuilderAlignmentType argAlignment,
                                       int argPriority,
                                       IOutputFormatter argFormatter) {
        super(argContents, argStyle, argLocation, argAlignment, argPriority, argFormatter);
    }

    /*
     * Returns the trimmed log entry contents of the source, formatted for output; empty when the source is not a log
     * entry.
     */
    public String getContents(Object argSource, IDocElementFactory argFactory, Locale argLocale) {
        String logEntryXml = null;
        // Any other source type leaves the value null. A log entry whose contents are null ends up
        // the same way.
        if (argSource instanceof IServiceRequestLogEntry) {
            logEntryXml = ((IServiceRequestLogEntry) argSource).getEntryContents();
        }
        // Both null cases reach this line, so the nonNull call must stay ahead of trim(). The trim
        // also removes leading and trailing whitespace around the entry text before it is
        // formatted.
        return getFormatter().format(StringUtils.nonNull(logEntryXml).trim(), null);
    }
}
