// Stand-in for the point-of-sale host framework: base of the workers that an operation runs.
package dtv.pos.framework.worker;

public abstract class AbstractWorker {

   public void performWork() {
      performWorkImpl();
   }

   protected abstract void performWorkImpl();
}
