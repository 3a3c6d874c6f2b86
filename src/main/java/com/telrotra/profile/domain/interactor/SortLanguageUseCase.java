/*
 * Turns an array of LanguageModel into a JSON string of the same models sorted by their displayed
 * names. execute stores the array in a field before starting the inherited use case, and
 * buildSingleUseCaseObservable reads that field, so a later execute overwrites the array an
 * earlier one set.
 */
package com.telrotra.profile.domain.interactor;

import android.content.Context;

import com.telrotra.profile.common.di.qualifiers.ApplicationContext;
import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.data.entity.language.LanguageModel;
import com.telrotra.profile.data.repository.remote.APIService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

public class SortLanguageUseCase extends SingleUseCase {

    private final Context context;

    private LanguageModel[] languageModels;

    @Inject
    public SortLanguageUseCase(@ApplicationContext Context context, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.context = context;
    }

    public void execute(LanguageModel[] languageModels, DisposableSingleObserver singleObservable) {
        this.languageModels = languageModels;
        super.execute(singleObservable);
    }

    @Override
    protected Single<String> buildSingleUseCaseObservable() {
        // Names come from context.getString on each model's name resource and are compared with
        // String.compareTo, which is case-sensitive: "English" sorts before "Español" since 'n'
        // precedes 's'. An empty array yields "[]".
        return Observable.fromArray(languageModels)
                .toSortedList((languageModel, languageModel2) ->  context.getString(languageModel.getName()).compareTo(context.getString(languageModel2.getName())))
                .map(list -> APIService.Creator.gson.toJson(list));
    }
}
