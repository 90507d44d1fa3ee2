// Stand-in for the store inventory service's bindings: what a fault tells of its cause.
package com.oracle.retail.client.integration.services.exception.v1;

import java.util.List;

public class ServiceFault {

   protected String shortErrorMessage;
   protected String errorDescription;
   protected List<BusinessProblemDetail> businessProblemDetail;

   public String getShortErrorMessage() {
      return shortErrorMessage;
   }

   public void setShortErrorMessage(String value) {
      this.shortErrorMessage = value;
   }

   public String getErrorDescription() {
      return errorDescription;
   }

   public void setErrorDescription(String value) {
      this.errorDescription = value;
   }

   public List<BusinessProblemDetail> getBusinessProblemDetail() {
      return businessProblemDetail;
   }

   public void setBusinessProblemDetail(List<BusinessProblemDetail> value) {
      this.businessProblemDetail = value;
   }
}
