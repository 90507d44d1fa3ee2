// Stand-in for the store inventory service's bindings: a name and value that describe a problem.
package com.oracle.retail.client.integration.services.exception.v1;

public class ProblemDetailEntry {

   protected String name;
   protected String value;

   public String getName() {
      return name;
   }

   public void setName(String value) {
      this.name = value;
   }

   public String getValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
   }
}
