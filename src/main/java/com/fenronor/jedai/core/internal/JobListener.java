package com.fenronor.jedai.core.internal;

public interface JobListener {
  /**
   * Registers the given entry for scheduling.
   * @param entry Job's information
   */
  void schedule(EntryRecord entry);

  /**
   * Sets the resolver used to find jobs by tag.
   * @param finder Job resolver
   */
  void setCallback(JobFinder finder);
}
