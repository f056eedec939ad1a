/*
 * Callback reporting share progress as the current step out of a total.
 */
package callback;

public interface ShareProgressListener {

    void onProgress(int currentStep, int totalSteps);
}
