// Stand-in for the point-of-sale host framework: the alignments of a document field.
package dtv.docbuilding.types;

public enum DocBuilderAlignmentType {
}
