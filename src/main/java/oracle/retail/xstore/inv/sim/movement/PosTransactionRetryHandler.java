package oracle.retail.xstore.inv.sim.movement;

import com.oracle.retail.sim.integration.services.postransactionservice.v1.ObjectFactory;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.POSTransactionPortType;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.ProcessPOSTransactions;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.ServiceType;
import dtv.servicex.impl.AbstractWebServiceHandler;
import dtv.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Service handler to retry processing of all failed POS Transaction requests.
 */
public class PosTransactionRetryHandler
    extends AbstractWebServiceHandler<POSTransactionPortType, IServiceRequest, IServiceResponse> {

    private static final Logger _logger = Logger.getLogger(PosTransactionRetryHandler.class);

    /**
     * Service handler parameter which defines the full path to the standard failed request location.
     */
    protected static final String PARAM_FAILED_REQUESTS_PATH = "Path";

    private String _failedRequestsPath = null;
    private final RequestFileComparator _comparator = new RequestFileComparator();

    /**
     * {@inheritDoc}
     */
    @Override
    public IServiceResponse handleService(IServiceRequest argServiceRequest,
        ServiceType<IServiceRequest, IServiceResponse> argServiceType) {
        // The folder holds one XML file per failed request, each written by the
        // process-transaction handler's failure logging.
        File directory = new File(_failedRequestsPath);
        File[] files = directory.listFiles();
        // The directory may not exist yet when no request has failed
        if (files == null) {
            return new PosTransactionResponse();
        }
        List<File> requestFiles = Arrays.asList(files);
        // The oldest modified file comes first, so requests are resent in the order they were
        // logged.
        Collections.sort(requestFiles, _comparator);
        for (File requestFile : requestFiles) {

            // Each file gets its own try block, so one failed resend neither stops the rest nor
            // removes that file.
            try {
                // Configure and initialize the JAXB context required to unmarshal the requests for replication
                JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());

                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                // Parse without DTDs or external entities
                XMLInputFactory inputFactory = XMLInputFactory.newFactory();
                inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                JAXBElement<ProcessPOSTransactions> result;
                try (InputStream inStream = new FileInputStream(requestFile)) {
                    XMLStreamReader reader = inputFactory.createXMLStreamReader(inStream);
                    @SuppressWarnings("unchecked")
                    JAXBElement<ProcessPOSTransactions> element = (JAXBElement<ProcessPOSTransactions>)unmarshaller.unmarshal(reader);
                    result = element;
                    reader.close();
                }
                POSTransactionPortType servicePort = getServicePort();
                // Only the unwrapped PosTrnColDesc is sent, the same payload the original call
                // carried.
                servicePort.processPOSTransactions(result.getValue().getPosTrnColDesc());

                // The file is removed only after the call returns without an exception, so a
                // failed resend is kept for the next run.
                requestFile.delete();
            }
            catch (Exception ex) {
                _logger.error("An exception was caught trying to resend the status update logged in [" + requestFile + "].", ex);
                handleException(ex);
            }
        }

        return new PosTransactionResponse();
    }

    /**
     * Overridden to add support for the {@link #PARAM_FAILED_REQUESTS_PATH} parameter in addition to the parameters supported by the parent.
     * {@inheritDoc}
     */
    @Override
    public void setParameter(String argName, Object argValue) {
        if (PARAM_FAILED_REQUESTS_PATH.equalsIgnoreCase(argName)) {
            // The parameter name is matched case-insensitively, and system property variables in
            // the path are replaced.
            _failedRequestsPath = StringUtils.replaceVariables(argValue.toString(), System.getProperties());
        }
        else {
            super.setParameter(argName, argValue);
        }
    }

    /**
     * This private inner class is used to sort the failed request files following the logging of the failed requests as the order that the files
     * are returned from {@link File#listFiles()} is system dependent but we want to attempt resending in dispatch order.
     */
    private class RequestFileComparator
        implements Comparator<File> {

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(File argFile1, File argFile2) {
            // Use only the last modified date to sort the failed files
            Long file1LastModified = argFile1.lastModified();
            Long file2LastModified = argFile2.lastModified();
            // Files with equal timestamps compare as 0. Collections.sort is stable, so those keep
            // their listFiles order.
            return file1LastModified.compareTo(file2LastModified);
        }

    }
}
