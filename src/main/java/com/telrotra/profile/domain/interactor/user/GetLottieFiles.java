/*
 * Builds Lottie entries from one of three sources, chosen by fields that the four execute variants
 * set before handing the observer to UseCase. With every input cleared, buildUseCaseObservable
 * reads the bundled "lotties" assets into a map keyed "lottie:" + name. Without a version request,
 * it merges the repository's getLotties result into the given map, or into an empty one. With a
 * version request and a baseline map, it emits a comma-joined string of ids that are missing from
 * the map or newer in the repository. Each variant sets only some of these instance fields, and
 * the rest keep their earlier values.
 */
package com.telrotra.profile.domain.interactor.user;

import android.content.Context;

import com.telrotra.profile.common.di.qualifiers.ApplicationContext;
import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.data.entity.lottie.LottieFile;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GetLottieFiles extends UseCase {
    private final UserRepository userRepository;
    private final Context context;

    /**
     * Known entries keyed "lottie:<id>". When this is null, the merge branch starts from a fresh
     * HashMap instead.
     */
    private Map<String, LottieFile> lottieFiles;
    private String lottieNames;
    private String language;
    /**
     * Starts true, but every execute variant assigns it, so only executeVersions leaves it true.
     */
    private boolean shouldUpdateLottieVersions = true;

    @Inject
    public GetLottieFiles(@ApplicationContext Context context, UserRepository userRepository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.context = context;
        this.userRepository = userRepository;
    }


    /**
     * Clears lottieFiles and sets language, which leads to the getLotties merge branch using
     * lottieNames as left by any earlier executeLotties call (null if none). A null language with
     * null lottieNames falls into the local asset branch instead.
     */
    public void execute(String language, DisposableObserver useCaseSubscriber) {
        shouldUpdateLottieVersions = false;
        this.language = language;
        this.lottieFiles = null;
        super.execute(useCaseSubscriber);
    }

    /**
     * Keeps lottieFileMap as the baseline for the version check. If it is null,
     * buildUseCaseObservable falls back to the getLotties merge branch.
     */
    public void executeVersions(String language, Map<String, LottieFile> lottieFileMap, DisposableObserver useCaseSubscriber) {
        shouldUpdateLottieVersions = true;
        this.language = language;
        this.lottieFiles = lottieFileMap;
        super.execute(useCaseSubscriber);
    }

    /**
     * language keeps its previous value. The given map is later filled in place with the fetched
     * entries, because the merge branch calls putAll on this same reference.
     */
    public void executeLotties(String lotties, Map<String, LottieFile> lottieFileMap, DisposableObserver useCaseSubscriber) {
        shouldUpdateLottieVersions = false;
        this.lottieNames = lotties;
        this.lottieFiles = lottieFileMap;
        super.execute(useCaseSubscriber);
    }

    /**
     * Clearing all three inputs and the flag gives exactly the combination that the first check in
     * buildUseCaseObservable tests for.
     */
    public void executeLocalLotties(DisposableObserver useCaseSubscriber) {
        shouldUpdateLottieVersions = false;
        this.lottieNames = null;
        this.lottieFiles = null;
        this.language = null;
        super.execute(useCaseSubscriber);
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // Local branch: reached only when no input of any kind is set.
        if (language == null && lottieFiles == null && lottieNames == null && !shouldUpdateLottieVersions) {
            return Observable.fromCallable(() -> {
                try {
                    // A null listing or an IOException yields an empty array, so the stream then
                    // emits an empty map rather than failing.
                    String assets[] = context.getAssets().list("lotties");
                    if(assets != null) {
                        return assets;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return new String[]{};
            }).flatMap(Observable::fromArray)
                    .map(it -> {
                        LottieFile lottieFile = new LottieFile();

                        // Names are read as "<version>-<name>.json". For "3-intro.json" the dash
                        // is at index 1, the id becomes "lottie:intro" and the version is 3. A
                        // name lacking the dash or ".json" throws inside map and ends the stream
                        // with an error. Two assets sharing a name keep whichever comes last in
                        // the listing.
                        int indexOfDash = it.indexOf("-");
                        lottieFile.setId("lottie:" + it.substring(indexOfDash + 1, it.indexOf(".json")));
                        lottieFile.setLocal(true);
                        lottieFile.setVersion(Integer.parseInt(it.substring(0, indexOfDash)));
                        lottieFile.setType("lottie");

                        return lottieFile;
                    })
                    .toMap(LottieFile::getId, (it) -> it)
                    .toObservable();
        }

        // Merge branch: taken whenever versions are not requested, or when they are but no
        // baseline map was given.
        if (!shouldUpdateLottieVersions || lottieFiles == null) {
            // zip pairs the single known map with the list from getLotties. The inner stream is
            // resolved with blockingGet inside the zipper, so the value emitted is the map itself.
            return Observable.zip(Observable.just(lottieFiles != null ? lottieFiles : new HashMap<String, LottieFile>()),
                    userRepository.getLotties(lottieNames), (files, user) -> Observable.fromIterable(user)
                            .map(it -> {
                                LottieFile lottieTransform = files.get("lottie:" + it.getId());
                                if (lottieTransform == null) {

                                }
                                return it;
                            })
                            .toMap((it) -> "lottie:" + it.getId(), (it) -> it)
                            .map((it) -> {
                                // putAll lets fetched entries overwrite known ones with the same
                                // key. For example, known {lottie:a, lottie:b} plus fetched [b, c]
                                // gives a, the fetched b, and c.
                                files.putAll(it);
                                return files;
                            }).blockingGet());
        }

        // Version branch: emits a String rather than a map, listing ids that are absent from the
        // known map or carry a higher repository version.
        return Observable.zip(Observable.just(lottieFiles),
                userRepository.getLottieVersions(language), (files, user) -> Observable.fromIterable(user)
                        .map(it -> {
                            String lottieId = it.getId();

                            // Ids are looked up under the same "lottie:" prefix that the other
                            // branches use as keys.
                            LottieFile lottieTransform = files.containsKey("lottie:" + lottieId) ? files.get("lottie:" + lottieId) : null;

                            if (lottieTransform != null) {
                                //we have the file
                                if (it.getVersion() > lottieTransform.getVersion()) {
                                    //a newer version is available
                                    return lottieId;
                                } else {
                                    // An up-to-date entry maps to an empty string, which the
                                    // collector below drops.
                                    return "";
                                }
                            } else {
                                //the lottie is not in the map yet
                                return lottieId;
                            }
                        })
                        .collect(StringBuilder::new, (is, ss) -> {
                            // Each kept id is followed by a comma, and trim removes only
                            // whitespace. Ids x and y therefore give "x,y,", and nothing to report
                            // gives "".
                            if (!ss.isEmpty()) {
                                is.append(ss).append(",");
                            }
                        })
                        .map(StringBuilder::toString)
                        .map(String::trim)
                        .blockingGet());
    }
}
