// Stand-in for the store inventory service's bindings: the entries that describe a business problem.
package com.oracle.retail.client.integration.services.exception.v1;

import java.util.List;

public class BusinessProblemDetail {

   protected List<ProblemDetailEntry> problemDetailEntry;

   public List<ProblemDetailEntry> getProblemDetailEntry() {
      return problemDetailEntry;
   }

   public void setProblemDetailEntry(List<ProblemDetailEntry> value) {
      this.problemDetailEntry = value;
   }
}
