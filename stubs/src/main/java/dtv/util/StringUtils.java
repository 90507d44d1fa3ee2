// Stand-in for the point-of-sale host framework: string helpers.
package dtv.util;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

   private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

   private StringUtils() {
   }

   /** Replaces each ${name} that the properties hold with its value; others stay as written. */
   public static String replaceVariables(String argValue, Properties argProperties) {
      Matcher matcher = VARIABLE.matcher(argValue);
      StringBuffer result = new StringBuffer();
      while (matcher.find()) {
         String value = argProperties.getProperty(matcher.group(1), matcher.group());
         matcher.appendReplacement(result, Matcher.quoteReplacement(value));
      }
      return matcher.appendTail(result).toString();
   }

   public static String nonNull(String argValue) {
      return (argValue == null) ? "" : argValue;
   }
}
