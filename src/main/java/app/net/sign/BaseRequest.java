/*
 * Base class for request bodies that carries seven shared public fields with their getters and
 * setters. Its constructor has ParamsInjector fill all seven, so every subclass instance starts
 * with them set. The setters implement the setter interfaces that ParamsFiller writes through.
 * Building any request before ParamsInjector.init has run throws from this constructor.
 */
package app.net.sign;

import net.rentarex.params.ActionSetter;
import net.rentarex.params.ClientIdSetter;
import net.rentarex.params.ParamsInjector;
import net.rentarex.params.SysTagSetter;
import net.rentarex.params.SystemCodeSetter;
import net.rentarex.params.TicketSetter;
import net.rentarex.params.TokenSetter;
import net.rentarex.params.VersionSetter;

/**
 * 强制网络请求体 实现这些字段
 */
public abstract class BaseRequest implements VersionSetter,
        SystemCodeSetter, TokenSetter, ActionSetter, TicketSetter, SysTagSetter, ClientIdSetter {

    public BaseRequest() {
        // fillAction looks at getClass(), the runtime subclass, so the subclass's @ActionName is
        // found even though this runs in the base constructor. A subclass constructor that assigns
        // these fields afterwards replaces the injected values.
        ParamsInjector.inject(this);
    }

    public String version;
    public String systemCode;
    public String token;
    public String action;
    public String ticket;
    public String __sysTag;
    public String clientId;

    public String getAction() {
        return action;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public String get__sysTag() {
        return __sysTag;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    @Override
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void set__sysTag(String sysTag) {
        this.__sysTag = sysTag;
    }
}
