/*
 * Common interface that each frame kind's parser implements, taking the whole JSON array.
 */
package evo.besida.parser;

import evo.besida.model.BaseResponse;

import org.json.JSONArray;

/**
 * Builds the model of one incoming frame [event, {meta}, payload].
 */
public interface Parser {
    BaseResponse parse(JSONArray response);
}
