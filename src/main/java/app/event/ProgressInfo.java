/*
 * Event payload for one task's progress: id, total size, name and a progress value.
 */
package app.event;

public class ProgressInfo {
    public int taskId;
    public float progress;
    public int totalSize;
    public String name;


    /**
     * Leaves progress at the float default 0.0; only the four-argument constructor sets it.
     */
    public ProgressInfo(int taskId, int totalSize, String name) {
        this.taskId = taskId;
        this.totalSize = totalSize;
        this.name = name;
    }

    public ProgressInfo(int taskId, int totalSize, String name, float progress) {
        this.taskId = taskId;
        this.totalSize = totalSize;
        this.name = name;
        this.progress = progress;
    }

    public int getTaskId() {
        return taskId;
    }

    public float getProgress() {
        return progress;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public String getName() {
        return name;
    }
}
