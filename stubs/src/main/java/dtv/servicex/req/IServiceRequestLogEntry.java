// Stand-in for the point-of-sale host framework: a failed service request kept for a later resend.
package dtv.servicex.req;

public interface IServiceRequestLogEntry {

   String getEntryContents();
}
