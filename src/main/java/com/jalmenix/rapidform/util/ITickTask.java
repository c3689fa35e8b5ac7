/*
 * Contract for a task whose boolean result tells the caller whether to keep executing it.
 */
package com.jalmenix.rapidform.util;

public interface ITickTask {
    boolean continueExecuting();
}
