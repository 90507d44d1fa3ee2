// Stand-in for the point-of-sale host framework: gives the host's Dozer mapper.
package dtv.pos.common;

import org.dozer.DozerBeanMapper;
import org.dozer.Mapper;

public class DozerFactoryWrapperBean {

   private final Mapper _mapper = new DozerBeanMapper();

   public Mapper getMapper() {
      return _mapper;
   }
}
