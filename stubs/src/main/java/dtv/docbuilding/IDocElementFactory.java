// Stand-in for the point-of-sale host framework: makes the elements of a document.
package dtv.docbuilding;

public interface IDocElementFactory {
}
