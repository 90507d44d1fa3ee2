// Stand-in for the point-of-sale host framework: a map key that names the type of its value.
package dtv.util;

public class TypeSafeMapKey<T> {
}
