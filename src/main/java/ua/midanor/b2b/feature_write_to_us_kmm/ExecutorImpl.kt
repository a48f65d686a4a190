/*
 * Runs the "write to us" screen's MVIKotlin store logic. A LoadFields action fetches subject types
 * on the io dispatcher, maps them to domain types and dispatches the results. Intents then record
 * the message and the subject and detail choices, recompute whether Send is enabled from the
 * freshly reduced state, and finally post a report. Each dispatch or publish that follows io work
 * is switched back to the main dispatcher. Failures become ShowError labels, falling back to
 * "Error" when the throwable has no message, and a successful report publishes CloseScreen.
 */
package ua.midanor.b2b.feature_write_to_us_kmm

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.models.write_us.CreateReportRequest
import ua.midanor.b2b.core_network.sourses.WriteUsRemoteDataSource
import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapNetworkModelToDomain
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreAction
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreIntent
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreLabel
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreResult
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreState

internal class ExecutorImpl(
    private val remoteDataSource: WriteUsRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val statUrlProvider: StatUrlProvider,
) : CoroutineExecutor<StoreIntent, StoreAction, StoreState, StoreResult, StoreLabel>() {

    /**
     * Turns a throwable into a ShowError label by launching on the main dispatcher. It is used as
     * a context element for the mapping block and is also called directly from its catch branch.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        scope.launch(dispatcherProvider.main) {
            publish(StoreLabel.ShowError(throwable.message ?: "Error"))
        }
    }

    override fun executeAction(action: StoreAction) {
        super.executeAction(action)
        when (action) {
            StoreAction.LoadFields -> {
                // Content is hidden during the first load, so the form never shows without its
                // subject list.
                dispatch(StoreResult.Loading(isLoading = true, isContentVisible = false))

                scope.launch(dispatcherProvider.io) {
                    remoteDataSource.getFields()
                        .onSuccess { result ->
                            withContext(dispatcherProvider.main + errorHandler) {
                                // If the response has no result or no types, domainResult is null
                                // and FieldsUploaded stores null, so ShowFirstFieldPopUp later
                                // does nothing.
                                val domainResult = try {
                                    result.result?.types?.map { type ->
                                        mapNetworkModelToDomain(type)
                                    }
                                } catch (e: Exception) {
                                    // A mapping failure hides both the loader and the content
                                    // before reporting. The return skips the two success
                                    // dispatches below.
                                    dispatch(StoreResult.Loading(isLoading = false, isContentVisible = false))
                                    errorHandler.handleException(coroutineContext, e)
                                    return@withContext
                                }

                                // Fields are stored before the content is made visible, so the
                                // form appears only with its subject list in the state.
                                dispatch(StoreResult.FieldsUploaded(fieldTypes = domainResult))
                                dispatch(StoreResult.Loading(isLoading = false, isContentVisible = true))
                            }
                        }
                        .onFailure { throwable ->
                            withContext(dispatcherProvider.main) {
                                dispatch(StoreResult.Loading(isLoading = false, isContentVisible = false))
                                publish(StoreLabel.ShowError(error = throwable.message ?: "Error"))
                            }
                        }
                }
            }
        }
    }

    override fun executeIntent(intent: StoreIntent) {
        super.executeIntent(intent)

        when (intent) {
            is StoreIntent.MessageTextChanged -> {
                dispatch(StoreResult.MessageTextChanged(intent.message))
                // state() is read after the dispatch, so the button check uses the message that
                // was just reduced.
                enableSendBtn(state())
            }

            is StoreIntent.ShowFirstFieldPopUp -> {
                // No popup is shown until the fields have loaded.
                val fieldTypes = state().fieldTypes ?: return
                publish(StoreLabel.ShowFieldSubjectPopup(items = fieldTypes))
            }

            is StoreIntent.ShowSecondFieldPopUp -> {
                val state = state()

                // The detail list is chosen by matching the selected subject's text against the
                // loaded types. With no selected subject, no match or a null child list, nothing
                // is published.
                val detailsFieldTypes = state.fieldTypes?.find {
                    it.text == state.selectSubjectField?.text
                }?.child ?: return

                publish(StoreLabel.ShowFieldSubjectDetailsPopup(items = detailsFieldTypes))
            }

            is StoreIntent.SubjectSelected -> {
                // A null child list or an empty one gives false, and any non-empty list gives
                // true.
                val showSecondField = intent.item.child.isNullOrEmpty().not()

                dispatch(
                    StoreResult.SubjectFieldSelected(
                        item = intent.item,
                        isSubjectDetailsVisible = showSecondField
                    )
                )
                enableSendBtn(state())
            }

            is StoreIntent.SubjectDetailsSelected -> {
                dispatch(
                    StoreResult.SubjectDetailsFieldSelected(
                        item = intent.item
                    )
                )
                enableSendBtn(state())
            }

            is StoreIntent.Send -> {
                val state = state()
                createReport(state)
            }

            is StoreIntent.OpenUrl -> {
                publish(StoreLabel.OpenUrl(url = statUrlProvider.getStatUrl()))
            }
        }
    }


    private fun createReport(state: StoreState) {
        // Each unselected field is sent as null, because the value comes through a safe call.
        val reportRequest = CreateReportRequest(
            reportType = state.selectSubjectField?.value,
            reportSubtype = state.selectSubjectDetailsField?.value,
            messageText = state.messageText
        )

        // Unlike the first load, the content stays visible while the report is sent.
        dispatch(StoreResult.Loading(isLoading = true, isContentVisible = true))
        scope.launch(dispatcherProvider.io) {
            remoteDataSource.createReport(requestBody = reportRequest)
                .onSuccess {
                    withContext(dispatcherProvider.main) {
                        dispatch(StoreResult.Loading(isLoading = false, isContentVisible = true))
                        publish(StoreLabel.CloseScreen)
                    }
                }
                .onFailure { throwable ->
                    withContext(dispatcherProvider.main) {
                        // On failure the form stays visible, so the user can send again.
                        dispatch(StoreResult.Loading(isLoading = false, isContentVisible = true))
                        publish(StoreLabel.ShowError(error = throwable.message ?: "Error"))
                    }
                }
        }
    }


    /**
     * A blank message always disables Send. For message "hi" and a subject that has two children
     * but no selected detail, Send is disabled. For the same message and a subject without
     * children, Send is enabled.
     */
    private fun enableSendBtn(state: StoreState) {
        if (state.messageText.isNullOrBlank()) {
            dispatch(StoreResult.EnableSendButton(isEnable = false))
            return
        }

        // A subject with sub-types also needs a selected detail
        if (state.selectSubjectField?.child.isNullOrEmpty().not()) {
            dispatch(StoreResult.EnableSendButton(isEnable = state.selectSubjectDetailsField != null))
        } else {
            // With no sub-types, Send needs only a selected subject. A null subject therefore
            // disables it.
            dispatch(StoreResult.EnableSendButton(isEnable = state.selectSubjectField != null))
        }
    }
}
