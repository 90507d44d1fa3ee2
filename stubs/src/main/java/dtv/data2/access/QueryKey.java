// Stand-in for the point-of-sale host framework: names a query and its result type.
package dtv.data2.access;

public class QueryKey<T> implements IQueryKey<T> {

   private final String _name;

   public QueryKey(String argName, Class<T> argResultClass) {
      _name = argName;
   }

   @Override
   public String getName() {
      return _name;
   }
}
