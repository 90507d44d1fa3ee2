/*
 * Asks the retry handler at intervals to resend process-transaction requests that failed.
 * scheduleRequestRetries reads the interval in minutes from the SIM_POS_TRANSACTION service config
 * and schedules a worker on the injected executor. Each run of the worker calls
 * resendFailedProcessTransactions, and destroy cancels the schedule. scheduleRequestRetries must
 * run before destroy, because destroy uses the future that it stores.
 */
package oracle.retail.xstore.inv.sim;

import dtv.service.IRequestRetryService;
import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.IServiceHandler;
import dtv.servicex.IServiceHandlerFactory;
import dtv.servicex.impl.config.req.ConfigHelper;
import dtv.servicex.impl.config.req.ServiceConfig;
import dtv.servicex.impl.config.req.ServicesConfig;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * This service is used to schedule a process to retry sending
 * transactions.
 * 
 * 
 */
public class InventoryRequestRetryService implements IRequestRetryService {

    private static final Logger _logger = Logger.getLogger(InventoryRequestRetryService.class);

    /**
     * Read once when the class loads, so later changes to the logger level do not affect this
     * class.
     */
    private static final boolean _debugLogging = _logger.isDebugEnabled();

    private static final String PARAM_PROCESS_TRANS_RETRY_INTERVAL = "ProcessTransRetryInterval";

    private static final String POS_TRANS_SERVICE_ID = "SIM_POS_TRANSACTION";

    /**
     * Used, in minutes, when the service config has no interval parameter.
     */
    private static final int DEFAULT_PROCESS_TRANS_RETRY_INTERVAL = 15;

    @Inject
    private IServiceHandlerFactory _serviceHandlerFactory;

    /**
     * Stays null until scheduleRequestRetries runs.
     */
    private ScheduledFuture<?> _resendFailedProcessTransWorker;

    @Inject
    private ConfigHelper _serviceConfigHelper;

    @Inject
    private ScheduledExecutorService _executorService;
    

    /**
     * Cancels the scheduled retry worker.
     */
    public void destroy() { 
        // Passing true interrupts a resend that is running at that moment.
        _resendFailedProcessTransWorker.cancel(true);
    }

    /**
     * Schedules the retry worker using the configured interval in minutes.
     */
    public void scheduleRequestRetries() { 
        ServicesConfig config = (ServicesConfig) _serviceConfigHelper.getRootConfig();
        ServiceConfig posTransServiceConfig = config.getServiceConfig(POS_TRANS_SERVICE_ID);
        Object updateParam = posTransServiceConfig.getParameterValue(PARAM_PROCESS_TRANS_RETRY_INTERVAL);
        int updateInterval = DEFAULT_PROCESS_TRANS_RETRY_INTERVAL;
        if (updateParam != null) {
            // The value is parsed from its string form, and a value that is not an integer throws
            // NumberFormatException out of this method, so nothing is scheduled.
            updateInterval = Integer.parseInt(updateParam.toString());
        }
        // The first run comes one interval after scheduling. Each later run starts one interval
        // after the previous one ends, so with the default of 15, runs are at least 15 minutes
        // apart.
        _resendFailedProcessTransWorker = _executorService
                .scheduleWithFixedDelay(new ResendFailedProcessTransWorker(), updateInterval, updateInterval, TimeUnit.MINUTES);
    }

    /**
     * This method will resend failed process transaction requests.
     */
    protected void resendFailedProcessTransactions() { 
        if (_debugLogging) {
            _logger.debug("Resending failed status updates.");
        }

        try {
            IServiceHandler<IServiceRequest, IServiceResponse> updateRetryHandler = _serviceHandlerFactory
                    .getServiceHandler(SimServiceTypes.PROCESS_TRANSACTION_RETRY);
            // The retry service type takes no request data, so null is passed.
            updateRetryHandler.handleService(null, SimServiceTypes.PROCESS_TRANSACTION_RETRY);
        } catch (Exception ex) {
            // Exceptions are swallowed here, so the scheduled task does not end with an exception,
            // which would stop any later runs. They are logged only when debug is enabled.
            if (_debugLogging) {
                _logger.debug("An exception was caught trying to resend failed order status update requetsts.", ex);
            }
        }

    }

    /**
     * An inner, non-static class, so that it can call the enclosing service's resend method.
     */
    protected class ResendFailedProcessTransWorker implements Runnable {
        @Override
        public void run() {
            resendFailedProcessTransactions();
        }
    }
}
