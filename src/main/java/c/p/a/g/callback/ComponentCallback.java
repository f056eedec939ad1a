package c.p.a.g.callback;

import com.cytavel.allpay.paycomponent.model.entity.ComponentData;

/**
 * 宿主页回调
 */
public interface ComponentCallback {
    
    /**
     * 获取到组件获取到的数据
     * @param data 数据对象
     */
    void onComponentData(ComponentData data);
    
}
