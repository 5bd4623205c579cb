/*
 * Keeps one process-wide instance that the course screen reads and writes between visits. Values
 * start as "0", "0", false, false and are lost when the process ends.
 */
package unnamed;

/**
 * The course screen's progress baseline: the progress and quiz percentage recorded on the first
 * visit, whether a later visit changed them, and whether this is still the first visit.
 */
public final class CourseProgressState {
  /**
   * A single instance, so every screen sees the same baseline.
   */
  private static final CourseProgressState INSTANCE = new CourseProgressState();

  private boolean changed;
  private boolean firstVisit;
  /**
   * Stored as text, exactly as the caller sets it; nothing here parses it.
   */
  private String progress = "0";
  private String quizPercentage = "0";

  public static CourseProgressState getInstance() {
    return INSTANCE;
  }

  public boolean isChanged() {
    return changed;
  }

  public void setChanged(boolean changed) {
    this.changed = changed;
  }

  public boolean isFirstVisit() {
    return firstVisit;
  }

  public void setFirstVisit(boolean firstVisit) {
    this.firstVisit = firstVisit;
  }

  public String getProgress() {
    return progress;
  }

  public void setProgress(String progress) {
    this.progress = progress;
  }

  public String getQuizPercentage() {
    return quizPercentage;
  }

  public void setQuizPercentage(String quizPercentage) {
    this.quizPercentage = quizPercentage;
  }
}
