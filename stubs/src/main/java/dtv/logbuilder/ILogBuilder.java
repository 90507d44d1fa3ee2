// Stand-in for the point-of-sale host framework: saves log entries.
package dtv.logbuilder;

import dtv.servicex.req.IServiceRequestLogEntry;
import dtv.util.TypeSafeMapKey;

import java.util.Map;

public interface ILogBuilder {

   TypeSafeMapKey<String> ENTRY_ID = new TypeSafeMapKey<>();

   void saveLogEntry(IServiceRequestLogEntry argEntry, Map<TypeSafeMapKey<?>, Object> argParams);
}
