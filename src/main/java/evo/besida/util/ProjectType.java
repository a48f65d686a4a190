/*
 * Projects a subscribe can name; PROM is the only constant.
 */
package evo.besida.util;

/**
 * Sent lowercased as the subscribe "project".
 */
public enum ProjectType {
    PROM
}
