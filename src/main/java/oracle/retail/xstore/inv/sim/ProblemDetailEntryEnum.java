package oracle.retail.xstore.inv.sim;

/**
 * Contains the names of problem
 * detail entries. 
 * 
 * 
 */
public enum ProblemDetailEntryEnum { 

    /**
     * getErrorCode matches entry names against these constant names, so renaming one changes which
     * entries are picked up.
     */
    ERROR,
    OBJECT,
    ATTRIBUTE;
}
