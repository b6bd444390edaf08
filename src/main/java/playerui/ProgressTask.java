/*
 * Adds one to the owner's position per run and shows it on its seek bar if present; it does not
 * reschedule itself.
 */
package playerui;

/**
 * 每秒一次的回放进度：位置加一秒并更新进度条
 */
class ProgressTask implements Runnable {
    final SeekGestureController owner;

    ProgressTask(SeekGestureController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.position++;
        if (owner.seekBar != null) {
            owner.seekBar.setProgress(owner.position);
        }
    }
}
