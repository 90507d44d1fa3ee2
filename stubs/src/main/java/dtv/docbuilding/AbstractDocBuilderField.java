// Stand-in for the point-of-sale host framework: a field of a document, whose contents its formatter shapes.
package dtv.docbuilding;

import dtv.docbuilding.types.DocBuilderAlignmentType;
import dtv.i18n.formatter.output.IOutputFormatter;

public abstract class AbstractDocBuilderField {

   private final IOutputFormatter _formatter;

   public AbstractDocBuilderField(String argContents, String argStyle, Integer argLocation,
         DocBuilderAlignmentType argAlignment, int argPriority, IOutputFormatter argFormatter) {
      _formatter = argFormatter;
   }

   public IOutputFormatter getFormatter() {
      return _formatter;
   }
}
