package oracle.retail.xstore.inv.sim.movement;

import dtv.servicex.req.IServiceRequestLogEntry;

/**
 * Represents a log entry of the service request processed by the inventory item movement service
 */
public class ProcessTransactionLogEntry implements IServiceRequestLogEntry {

    private final String _entryContents;

    /**
     * ProcessTransactionLogEntry Constructor
     * 
     * @param argEntryContents
     */
    public ProcessTransactionLogEntry(String argEntryContents) {
        super();
        // Contents are kept exactly as given and are never changed afterwards. A null argument is
        // not rejected, so getEntryContents can return null.
        _entryContents = argEntryContents;
    }

    @Override
    public String getEntryContents() {
        return _entryContents;
    }

}
