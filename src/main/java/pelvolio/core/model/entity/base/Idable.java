package pelvolio.core.model.entity.base;

/**
 * 带有Id属性的实体类基础接口。
 */
public interface Idable
{
	/**
	 * Id getter
	 */
	String getId();
}
