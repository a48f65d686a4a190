/*
 * Declares a java.util.function.Function from a list of HistoryMessageModel to a list of
 * MessageItem. Besides apply, it overrides the interface's default andThen and compose, so any
 * chaining built from this mapper runs through these overrides.
 */
package com.zenrotia.ui.chat.presenter.mappers;

import com.zenrotia.ui.chat.presenter.vo.MessageItem;

import evo.besida.model.HistoryMessageModel;

import java.util.List;
import java.util.function.Function;

public class ChatMapper implements Function<List<HistoryMessageModel>, List<MessageItem>> {

    @Override
    public <V> Function<List<HistoryMessageModel>, V> andThen(Function<? super List<MessageItem>, ? extends V> after) {
        return null;
    }

    @Override
    public List<com.zenrotia.ui.chat.presenter.vo.MessageItem> apply(List<HistoryMessageModel> historyMessageModels) {
        return null;
    }

    @Override
    public <V> Function<V, List<MessageItem>> compose(Function<? super V, ? extends List<HistoryMessageModel>> before) {
        return null;
    }
}
