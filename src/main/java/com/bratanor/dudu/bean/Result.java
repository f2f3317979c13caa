package com.bratanor.dudu.bean;

/**
 * Response of the calls whose data object is not read (favourites, phone upload).
 */
public class Result {
}
