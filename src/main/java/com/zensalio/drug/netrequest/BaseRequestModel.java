/*
 * Holds a request's URL and the name/value pairs sent with it, and turns a subclass's fields into
 * those pairs. Subclasses assign their fields and then call init(this). init maps the object
 * through BeanUtil.toMap and rebuilds params from the result. params is a snapshot, so a field
 * changed after init is not seen until init runs again.
 */
package com.zensalio.drug.netrequest;

import com.zensalio.drug.util.BeanUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/****
 * <p>用户接口请求参数实体</p>
 */
public class BaseRequestModel implements Serializable{
	public BaseRequestModel(){
		
	}
	
	public BaseRequestModel(String url){
		this.url = url;
	}
	
	public BaseRequestModel(String url,List<NameValuePair>  nvps){
		this.url = url;
		// params is already an empty list here, because field initializers run before the
		// constructor body. A null nvps makes addAll throw.
		params.addAll(nvps);
	}
	
	
	public BaseRequestModel(String url,Map<String, String> map){
		this.url = url;
		setMap(map);
	}
	
	
	public BaseRequestModel(List<NameValuePair> nvps,String url,Map<String, String> map){
		// setMap clears params, so the map must be applied before nvps is appended; otherwise
		// those pairs would be lost.
		setMap(map);
		params.addAll(nvps);
		this.url = url;
	}
	
	
	 
    /**
     * <p>接口请求地址</p>
     */
    public String url = "";
    
    public List<NameValuePair> params = new ArrayList<NameValuePair>();
    
    public void setMap(Map<String, String> map){
    	// Clearing first means each call replaces the pairs rather than extending them. A null or
    	// empty map leaves params empty, and pair order follows the map's iteration order.
    	params.clear();
    	if(map==null||map.size()<=0) return ;
    	for(Map.Entry<String, String> entry:map.entrySet()){
			params.add(new BasicNameValuePair(entry.getKey(),entry.getValue()));
		}
    }
    
    public void init(BaseRequestModel baseRequestModel){
    	Map<String, String> map = BeanUtil.toMap(baseRequestModel);
    	setMap(map);
    }
}
