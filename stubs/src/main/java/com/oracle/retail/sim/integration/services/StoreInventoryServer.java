// Replacement for the store inventory web service: an in-memory server behind its three port types.
package com.oracle.retail.sim.integration.services;

import com.oracle.retail.client.integration.services.exception.v1.BusinessProblemDetail;
import com.oracle.retail.client.integration.services.exception.v1.ProblemDetailEntry;
import com.oracle.retail.client.integration.services.exception.v1.ServiceFault;
import com.oracle.retail.integration.base.bo.invavailcoldesc.v1.InvAvailColDesc;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.InvAvailCriVo;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.InvLocation;
import com.oracle.retail.integration.base.bo.invavaildesc.v1.InvAvailDesc;
import com.oracle.retail.integration.base.bo.postrncoldesc.v1.PosTrnColDesc;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnDesc;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnItm;
import com.oracle.retail.integration.base.bo.siuincoldesc.v1.SiUinColDesc;
import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinDesc;
import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinStatus;
import com.oracle.retail.integration.base.bo.siuinref.v1.SiUinRef;
import com.oracle.retail.integration.base.bo.strinvcoldesc.v1.StrInvColDesc;
import com.oracle.retail.integration.base.bo.strinvcrivo.v1.StrInvCriVo;
import com.oracle.retail.integration.base.bo.strinvdesc.v1.StrInvDesc;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.POSTransactionPortType;
import com.oracle.retail.sim.integration.services.storeinventoryservice.v1.IllegalArgumentWSFaultException;
import com.oracle.retail.sim.integration.services.storeinventoryservice.v1.StoreInventoryPortType;
import com.oracle.retail.sim.integration.services.storeinventoryservice.v1.ValidationWSFaultException;
import com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1.StoreInventoryUinPortType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import weblogic.wsee.security.unt.ClientUNTCredentialProvider;
import weblogic.xml.crypto.wss.provider.CredentialProvider;

public class StoreInventoryServer implements StoreInventoryPortType, StoreInventoryUinPortType, POSTransactionPortType {

   /** The stock records of each store by item; a store is known once it ranges an item. */
   private final Map<Long, Map<String, StrInvDesc>> stock = new HashMap<>();
   private final List<SiUinDesc> uins = new ArrayList<>();
   private String user;
   private String password;

   public void setUser(String value) {
      this.user = value;
   }

   public void setPassword(String value) {
      this.password = value;
   }

   /** Accepts a connection only with a username token of this server's own account. */
   public StoreInventoryServer connect(List<CredentialProvider> credentials) {
      for (CredentialProvider credential : credentials) {
         if (credential instanceof ClientUNTCredentialProvider) {
            ClientUNTCredentialProvider token = (ClientUNTCredentialProvider) credential;
            if (user.equals(new String(token.getUsername(), StandardCharsets.UTF_8))
                  && password.equals(new String(token.getPassword(), StandardCharsets.UTF_8))) {
               return this;
            }
         }
      }
      throw new SecurityException("The store inventory service refused the credentials.");
   }

   /** Receives stock onto the shop floor of a store, ranging the item there. */
   public synchronized void receiveStock(long storeId, String itemId, BigDecimal quantity) {
      StrInvDesc record = stock.computeIfAbsent(storeId, store -> new LinkedHashMap<>()).get(itemId);
      if (record == null) {
         record = new StrInvDesc();
         record.setStoreId(storeId);
         record.setItemId(itemId);
         record.setBackRoomQty(BigDecimal.ZERO);
         record.setCustReservedQty(BigDecimal.ZERO);
         record.setDeliveryBayQty(BigDecimal.ZERO);
         record.setInTransitQty(BigDecimal.ZERO);
         record.setNonsellTotalQty(BigDecimal.ZERO);
         record.setShopFloorQty(BigDecimal.ZERO);
         record.setTransferReservedQty(BigDecimal.ZERO);
         record.setVendorReturnQty(BigDecimal.ZERO);
         stock.get(storeId).put(itemId, record);
      }
      record.setShopFloorQty(record.getShopFloorQty().add(quantity));
   }

   public synchronized void addUin(long storeId, String itemId, String uin, SiUinStatus status, boolean damaged) {
      SiUinDesc record = new SiUinDesc();
      record.setStoreId(storeId);
      record.setItemId(itemId);
      record.setUin(uin);
      record.setStatus(status);
      record.setDamaged(damaged);
      uins.add(record);
   }

   @Override
   public synchronized StrInvColDesc lookupInventoryInStore(StrInvCriVo criteria)
         throws IllegalArgumentWSFaultException, ValidationWSFaultException {
      if (criteria.getItemIdCol().isEmpty() || criteria.getStoreIdCol().isEmpty()) {
         throw new IllegalArgumentWSFaultException("No item or no store", fault("ILLEGAL_ARGUMENT", "No item or no store was given."));
      }
      StrInvColDesc result = new StrInvColDesc();
      for (Long storeId : criteria.getStoreIdCol()) {
         Map<String, StrInvDesc> items = stock.get(storeId);
         if (items == null) {
            String message = "Store " + storeId + " is not known.";
            throw new ValidationWSFaultException(message, fault("VALIDATION", message, "STORE_NOT_FOUND", "STORE", "storeId"));
         }
         for (String itemId : criteria.getItemIdCol()) {
            StrInvDesc record = items.get(itemId);
            if (record != null) {
               record.setAvailableQty(available(record));
               result.getStrInvDesc().add(record);
            }
         }
      }
      result.setCollectionSize(result.getStrInvDesc().size());
      return result;
   }

   @Override
   public synchronized InvAvailColDesc lookupAvailableInventory(InvAvailCriVo criteria)
         throws IllegalArgumentWSFaultException {
      if (criteria.getItems().isEmpty() || criteria.getInvLocation().isEmpty()) {
         throw new IllegalArgumentWSFaultException("No item or no location",
               fault("ILLEGAL_ARGUMENT", "No item or no location was given."));
      }
      InvAvailColDesc result = new InvAvailColDesc();
      for (InvLocation location : criteria.getInvLocation()) {
         Map<String, StrInvDesc> items = stock.getOrDefault(location.getLocation(), Collections.emptyMap());
         for (String itemId : criteria.getItems()) {
            if (items.containsKey(itemId)) {
               InvAvailDesc record = new InvAvailDesc();
               record.setItem(itemId);
               record.setLocation(location.getLocation());
               record.setAvailableQty(available(items.get(itemId)));
               result.getInvAvailDesc().add(record);
            }
         }
      }
      result.setCollectionSize(result.getInvAvailDesc().size());
      return result;
   }

   @Override
   public synchronized SiUinColDesc readUINDetail(SiUinRef reference)
         throws com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1.IllegalArgumentWSFaultException {
      if (reference.getUin() == null || reference.getUin().trim().isEmpty()) {
         throw new com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1.IllegalArgumentWSFaultException(
               "No UIN", fault("ILLEGAL_ARGUMENT", "No UIN was given."));
      }
      SiUinColDesc result = new SiUinColDesc();
      for (SiUinDesc record : uins) {
         if (record.getUin().equals(reference.getUin())) {
            result.getSiUinDesc().add(record);
         }
      }
      result.setCollectionSize(result.getSiUinDesc().size());
      return result;
   }

   /** Checks every line first, then moves the stock and the UINs of each line. */
   @Override
   public synchronized void processPOSTransactions(PosTrnColDesc transactions)
         throws com.oracle.retail.sim.integration.services.postransactionservice.v1.ValidationWSFaultException {
      for (PosTrnDesc transaction : transactions.getPosTrnDesc()) {
         Map<String, StrInvDesc> items = stock.get(transaction.getStoreId());
         for (PosTrnItm line : transaction.getPosTrnItm()) {
            if (items == null || !items.containsKey(line.getItemId())) {
               String message = "Item " + line.getItemId() + " is not ranged at store " + transaction.getStoreId() + ".";
               throw new com.oracle.retail.sim.integration.services.postransactionservice.v1.ValidationWSFaultException(
                     message, (items == null) ? fault("VALIDATION", message, "STORE_NOT_FOUND", "STORE", "storeId")
                           : fault("VALIDATION", message, "ITEM_NOT_RANGED", "ITEM", "itemId"));
            }
         }
      }
      for (PosTrnDesc transaction : transactions.getPosTrnDesc()) {
         for (PosTrnItm line : transaction.getPosTrnItm()) {
            StrInvDesc record = stock.get(transaction.getStoreId()).get(line.getItemId());
            SiUinStatus uinStatus;
            switch (line.getTransactionCode()) {
               case SALE:
                  record.setShopFloorQty(record.getShopFloorQty().subtract(line.getQuantity()));
                  uinStatus = SiUinStatus.SOLD;
                  break;
               case RETURN:
                  record.setShopFloorQty(record.getShopFloorQty().add(line.getQuantity()));
                  uinStatus = SiUinStatus.IN_STOCK;
                  break;
               case RESERVE:
                  record.setCustReservedQty(record.getCustReservedQty().add(line.getQuantity()));
                  uinStatus = SiUinStatus.RESERVED;
                  break;
               default:
                  record.setCustReservedQty(record.getCustReservedQty().subtract(line.getQuantity()));
                  uinStatus = SiUinStatus.IN_STOCK;
            }
            for (SiUinDesc uin : uins) {
               if (uin.getUin().equals(line.getUin())) {
                  uin.setStatus(uinStatus);
               }
            }
         }
      }
   }

   private static BigDecimal available(StrInvDesc record) {
      return record.getShopFloorQty().add(record.getBackRoomQty()).add(record.getDeliveryBayQty())
            .subtract(record.getCustReservedQty()).subtract(record.getTransferReservedQty())
            .subtract(record.getVendorReturnQty()).subtract(record.getNonsellTotalQty());
   }

   /** A fault whose problem details, when given, carry the ERROR, OBJECT and ATTRIBUTE entries. */
   private static ServiceFault fault(String shortMessage, String description, String... errorObjectAttribute) {
      ServiceFault fault = new ServiceFault();
      fault.setShortErrorMessage(shortMessage);
      fault.setErrorDescription(description);
      if (errorObjectAttribute.length > 0) {
         List<ProblemDetailEntry> entries = new ArrayList<>();
         String[] names = {"ERROR", "OBJECT", "ATTRIBUTE"};
         for (int i = 0; i < names.length; i++) {
            ProblemDetailEntry entry = new ProblemDetailEntry();
            entry.setName(names[i]);
            entry.setValue(errorObjectAttribute[i]);
            entries.add(entry);
         }
         BusinessProblemDetail detail = new BusinessProblemDetail();
         detail.setProblemDetailEntry(entries);
         fault.setBusinessProblemDetail(Collections.singletonList(detail));
      }
      return fault;
   }
}
