// Stand-in for the store inventory service's bindings: the unit of measure of the quantities answered.
package com.oracle.retail.integration.base.bo.strinvcrivo.v1;

public enum StrInvUomType {
   STANDARD;
}
