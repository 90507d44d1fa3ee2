// Stand-in for the point-of-sale host framework: names a query and its result type.
package dtv.data2.access;

public interface IQueryKey<T> {

   String getName();
}
