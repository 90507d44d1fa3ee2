// Stand-in for the point-of-sale host framework: a post void of an earlier transaction.
package dtv.xst.dao.trn;

import java.util.Date;

public interface IPostVoidTransaction {

   Object getVoidedTransaction();

   void setVoidedTransaction(Object argVoidedTransaction);

   Date getBeginDateTimestamp();

   void setBeginDateTimestamp(Date argBeginDateTimestamp);

   Object getObjectId();

   void setObjectId(Object argObjectId);
}
