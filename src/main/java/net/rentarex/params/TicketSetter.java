/*
 * Write hook that ParamsFiller.fillTicket uses to store the client's device tag.
 */
package net.rentarex.params;

public interface TicketSetter {
    void setTicket(String ticket);
}
