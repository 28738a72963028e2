/*
 * Carries only the status code and message returned after a question is asked.
 */
package com.quarato.norvaren.model;

/**
 * Reply to asking a question.
 */
public class QuestionBean {
    public int code;
    public String message;
}
