// Stand-in for the point-of-sale host framework: makes data objects and keeps the host's data in memory, answering its named queries.
package dtv.data2.access;

import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.loc.IRetailLocation;
import dtv.xst.query.results.BasicItemQueryResult;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.xstore.inv.impl.lookup.resp.ItemDimensionResult;

public final class DataFactory {

   private static final List<Object> _persisted = new ArrayList<>();

   private DataFactory() {
   }

   /** A plain property object for a data interface: getX and isX read what setX wrote. */
   public static <T> T createObject(Class<T> argInterface) {
      Map<String, Object> values = new HashMap<>();
      return argInterface.cast(Proxy.newProxyInstance(argInterface.getClassLoader(), new Class<?>[] {argInterface},
            (proxy, method, args) -> {
               String name = method.getName();
               if (name.equals("equals")) {
                  return proxy == args[0];
               }
               if (name.equals("hashCode")) {
                  return System.identityHashCode(proxy);
               }
               if (name.equals("toString")) {
                  return argInterface.getSimpleName() + values;
               }
               if (name.startsWith("set")) {
                  values.put(name.substring(3), args[0]);
                  return null;
               }
               Object value = values.get(name.substring(name.startsWith("is") ? 2 : 3));
               if (value == null && method.getReturnType().isPrimitive()) {
                  value = Array.get(Array.newInstance(method.getReturnType(), 1), 0);
               }
               return value;
            }));
   }

   public static void makePersistent(Object argObject) {
      _persisted.add(argObject);
   }

   public static <T> List<T> getObjectByQueryNoThrow(IQueryKey<T> argKey, Map<String, Object> argParams) {
      return getObjectByQuery(argKey, argParams);
   }

   @SuppressWarnings("unchecked")
   public static <T> List<T> getObjectByQuery(IQueryKey<T> argKey, Map<String, Object> argParams) {
      List<Object> results = new ArrayList<>();
      for (Object persisted : _persisted) {
         switch (argKey.getName()) {
            case "RETAIL_LOCATIONS":
               if (persisted instanceof IRetailLocation
                     && (argParams.isEmpty() || isInside((IRetailLocation) persisted, argParams))) {
                  results.add(persisted);
               }
               break;
            case "ITEM_LOOKUP":
               if (persisted instanceof IItem && argParams.get("argStyleIdFast").equals(((IItem) persisted).getStyleId())) {
                  results.add(new BasicItemQueryResult(((IItem) persisted).getItemId()));
               }
               break;
            case "ITEM_DIMENSION_INFO":
               if (persisted instanceof ItemDimensionResult
                     && argParams.get("argItemId").equals(((ItemDimensionResult) persisted).getItemId())
                     && argParams.get("argDimensionSystem").equals(((ItemDimensionResult) persisted).getDimensionSystem())) {
                  results.add(persisted);
               }
               break;
            default:
               throw new IllegalArgumentException("Unknown query " + argKey.getName());
         }
      }
      return (List<T>) results;
   }

   private static boolean isInside(IRetailLocation argLocation, Map<String, Object> argBox) {
      BigDecimal latitude = argLocation.getLatitude();
      BigDecimal longitude = argLocation.getLongitude();
      return latitude != null && longitude != null
            && latitude.doubleValue() >= (Double) argBox.get("argMinLatitude")
            && latitude.doubleValue() <= (Double) argBox.get("argMaxLatitude")
            && longitude.doubleValue() >= (Double) argBox.get("argMinLongitude")
            && longitude.doubleValue() <= (Double) argBox.get("argMaxLongitude");
   }
}
