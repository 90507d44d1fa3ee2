package oracle.retail.xstore.inv.sim.movement;

import dtv.servicex.impl.req.ServiceResponse;

import oracle.retail.xstore.inv.movement.IPosTransactionResponse;

/**
 * Response for POS transaction processing operations. It carries no data.
 */
public class PosTransactionResponse
    extends ServiceResponse
    implements IPosTransactionResponse {

}
