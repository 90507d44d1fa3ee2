// Stand-in for the point-of-sale host framework: saves each log entry as <folder>/<ENTRY_ID>.xml.
package dtv.logbuilder;

import dtv.servicex.req.IServiceRequestLogEntry;
import dtv.util.TypeSafeMapKey;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class LogBuilder implements ILogBuilder {

   private static final LogBuilder INSTANCE = new LogBuilder();

   private String _folder;

   public static LogBuilder getInstance() {
      return INSTANCE;
   }

   public void setFolder(String argFolder) {
      _folder = argFolder;
   }

   @Override
   public void saveLogEntry(IServiceRequestLogEntry argEntry, Map<TypeSafeMapKey<?>, Object> argParams) {
      try {
         Path folder = Files.createDirectories(Paths.get(_folder));
         Files.write(folder.resolve(argParams.get(ENTRY_ID) + ".xml"),
               argEntry.getEntryContents().getBytes(StandardCharsets.UTF_8));
      }
      catch (IOException ex) {
         throw new UncheckedIOException(ex);
      }
   }
}
