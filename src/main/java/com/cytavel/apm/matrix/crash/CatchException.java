/*
 * Mutable holder for an ekey, a module name and exception content. Each setter returns the same
 * instance so the calls can be chained, and toString quotes every field.
 */
package com.cytavel.apm.matrix.crash;

public class CatchException {
    public String ekey;
    public String emodule;
    public String exceptionContent;

    /**
     * Sets only ekey. emodule and exceptionContent stay null until their setters run, and toString
     * prints them as 'null'.
     */
    public CatchException(String ekey) {
        this.ekey = ekey;
    }

    public CatchException() {

    }

    public String getEkey() {
        return ekey;
    }

    public String getEmodule() {
        return emodule;
    }

    public String getExceptionContent() {
        return exceptionContent;
    }

    public CatchException setEkey(String ekey) {
        this.ekey = ekey;
        return this;
    }

    public CatchException setEmodule(String emodule) {
        this.emodule = emodule;
        return this;
    }

    public CatchException setExceptionContent(String exceptionContent) {
        this.exceptionContent = exceptionContent;
        return this;
    }

    @Override
    public String toString() {
        return "CatchException{" +
                "ekey='" + ekey + '\'' +
                ", emodule='" + emodule + '\'' +
                ", exceptionContent='" + exceptionContent + '\'' +
                '}';
    }
}
