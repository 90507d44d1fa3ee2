// Stand-in for the store inventory service's bindings: a POS transaction.
package com.oracle.retail.integration.base.bo.postrndesc.v1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class PosTrnDesc {

   protected Long storeId;
   protected String transactionId;
   protected Calendar transactionTimestamp;
   protected String custOrderId;
   protected List<PosTrnItm> posTrnItm;

   public Long getStoreId() {
      return storeId;
   }

   public void setStoreId(Long value) {
      this.storeId = value;
   }

   public String getTransactionId() {
      return transactionId;
   }

   public void setTransactionId(String value) {
      this.transactionId = value;
   }

   public void setTransactionTimestamp(Calendar value) {
      this.transactionTimestamp = value;
   }

   public String getCustOrderId() {
      return custOrderId;
   }

   public void setCustOrderId(String value) {
      this.custOrderId = value;
   }

   public List<PosTrnItm> getPosTrnItm() {
      if (posTrnItm == null) {
         posTrnItm = new ArrayList<>();
      }
      return posTrnItm;
   }
}
