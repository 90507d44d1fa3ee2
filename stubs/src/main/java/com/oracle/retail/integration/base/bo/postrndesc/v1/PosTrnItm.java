// Stand-in for the store inventory service's bindings: a line of a POS transaction.
package com.oracle.retail.integration.base.bo.postrndesc.v1;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class PosTrnItm {

   protected String itemId;
   protected BigDecimal quantity;
   protected String unitOfMeasure;
   protected String uin;
   protected PosTrnOrdResvType reservationType;
   protected PosTrnItmTranCode transactionCode;
   protected Integer reasonCode;
   protected Boolean dropShip;

   public String getItemId() {
      return itemId;
   }

   public void setItemId(String value) {
      this.itemId = value;
   }

   public BigDecimal getQuantity() {
      return quantity;
   }

   public void setQuantity(BigDecimal value) {
      this.quantity = value;
   }

   public String getUnitOfMeasure() {
      return unitOfMeasure;
   }

   public void setUnitOfMeasure(String value) {
      this.unitOfMeasure = value;
   }

   public String getUin() {
      return uin;
   }

   public void setUin(String value) {
      this.uin = value;
   }

   public PosTrnOrdResvType getReservationType() {
      return reservationType;
   }

   public void setReservationType(PosTrnOrdResvType value) {
      this.reservationType = value;
   }

   public PosTrnItmTranCode getTransactionCode() {
      return transactionCode;
   }

   public void setTransactionCode(PosTrnItmTranCode value) {
      this.transactionCode = value;
   }

   public Integer getReasonCode() {
      return reasonCode;
   }

   public void setReasonCode(Integer value) {
      this.reasonCode = value;
   }

   public void setDropShip(Boolean value) {
      this.dropShip = value;
   }
}
