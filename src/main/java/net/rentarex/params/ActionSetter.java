/*
 * Write hook that ParamsFiller.fillAction uses to set a request's action name.
 */
package net.rentarex.params;

public interface ActionSetter {
    void setAction(String action);
}
