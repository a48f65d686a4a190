/*
 * Event type with no members, so an event instance carries no data.
 */
package ua.midanor.b2b.feature_year_results_kmm.view

class ViewEvents
