// Stand-in for the point-of-sale host framework: formats a value for output.
package dtv.i18n.formatter.output;

import java.util.Locale;

public interface IOutputFormatter {

   String format(Object argValue, Locale argLocale);
}
