/*
 * Builds the news screen from view-model state. NewsScreen gets a NewsViewModel through Koin,
 * collects its uiState and apiState, and passes the state and callbacks into the stateless
 * NewsScreenContent. That content stacks a transparent top bar with a centred logo, a category tab
 * row and a lazy list of mixed section items. Tab taps go back to the view model as
 * OnCategorySelect events carrying a category id, while post and expand taps leave through the
 * navigation callbacks. Both child composables keep the last ShowNews data in remembered state, so
 * other states go on showing that earlier content.
 */
package com.telrotra.live.android.mobile.ui.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.entity.news.PostExpand
import com.telrotra.live.android.core.domain.entity.news.PostSection
import com.telrotra.live.android.core.presentation.viewmodel.news.NewsContract
import com.telrotra.live.android.core.presentation.viewmodel.news.NewsViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.FilterTabRow

import org.koin.androidx.compose.getViewModel

@Composable
fun NewsScreen(onNavigateToPostScreen: (Post) -> Unit, onNavigateToCategoryScreen: (PostCategory) -> Unit) {
    val viewModel = getViewModel<NewsViewModel>()
    // Registers the view model as an observer of the hosting lifecycle, so it receives that
    // lifecycle's events.
    LocalLifecycleOwner.current.lifecycle.addObserver(viewModel)

    val state by viewModel.uiState.collectAsState()
    // The tab row reports a category id, which is wrapped in an event here, so the content
    // composable never touches the view model directly.
    NewsScreenContent(state, { categoryId -> viewModel.postEvent(NewsContract.Event.OnCategorySelect(categoryId)) }, onNavigateToPostScreen, onNavigateToCategoryScreen)

    // Drawn after the content so that it handles API status and errors separately from the news
    // state; dismissing its error dialog clears the view model's API state.
    ApiStateHandler(
        state = viewModel.apiState.collectAsState().value,
        onErrorDialogDismiss = { viewModel.clearApiState() }
    )
}

@Composable
fun NewsScreenContent(state: NewsContract.State, onCategorySelect: (Int) -> Unit, onPostClick: (Post) -> Unit, onExpandCategory: (PostCategory) -> Unit) {
    Scaffold(backgroundColor = AppColor.black) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The box overlays the logo on an empty, transparent app bar, which gives the logo the
            // bar's height while the bar itself shows nothing.
            Box(modifier = Modifier.statusBarsPadding()) {
                TopAppBar(
                    title = {},
                    backgroundColor = Color.Transparent
                )
                Image(
                    painter = painterResource(R.drawable.ic_telrotra_live_main),
                    contentDescription = "Acme Media",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            NewsCategoryFilter(state, onCategorySelect)
            NewsList(state, onPostClick, onExpandCategory)
        }
    }
}

@Composable
private fun NewsCategoryFilter(state: NewsContract.State, onCategorySelect: (Int) -> Unit) {
    // Remembered so that any state other than ShowNews keeps the last category list and selection
    // instead of emptying the tabs.
    val categories = remember { mutableStateOf<List<PostCategory>>(listOf()) }
    val selectedIndex = remember { mutableStateOf(0) }

    if (state is NewsContract.State.ShowNews) {
        categories.value = state.categories

        // For example, with category ids [5, 7, 9] and selectedCategory 7 the index is 1. An
        // unknown id such as 3 gives -1, which falls back to the first tab.
        val index = state.categories.indexOfFirst { it.id == state.selectedCategory }

        selectedIndex.value = if (index != -1) index else 0
    }

    // Positions come from the remembered list, so each tapped position maps back to that
    // category's id.
    FilterTabRow(categories.value.size, selectedIndex.value, tabTitle = { position ->
        categories.value[position].name
    }, onTabSelect = {
        onCategorySelect(categories.value[it].id)
    })
}

@Composable
private fun NewsList(state: NewsContract.State, onPostClick: (Post) -> Unit, onExpandCategory: (PostCategory) -> Unit) {
    // Keeps the last ShowNews sections, so the list stays filled while any other state is current.
    val sections = remember { mutableStateOf<List<PostSection>>(listOf()) }

    if (state is NewsContract.State.ShowNews) {
        sections.value = state.sections
    }


    LazyColumn(modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 13.dp), contentPadding = PaddingValues(bottom = 44.dp)) {
        // Sections are a flat, mixed list: category headers, posts and expand rows are told apart
        // by type.
        itemsIndexed(sections.value) { index, item ->
            when(item) {
                is PostCategory -> {
                    // Only a header at position 0 of the whole list gets the smaller 13dp gap, on
                    // top of the column's own 13dp top padding; every later header gets 20dp.
                    NewsCategoryItem(
                        category = item,
                        modifier = Modifier
                            .padding(top = if (index == 0) 13.dp else 20.dp)
                    )
                }
                is Post -> {
                    NewsPostItem(
                        item,
                        onClick = {
                            onPostClick(item)
                        }
                    )
                }
                is PostExpand -> {
                    // The expand row passes its owning category on, so the caller can open that
                    // category's screen.
                    NewsExpandItem(
                        onClick = {
                            onExpandCategory(item.category)
                        }
                    )
                }
            }
        }
    }

}

@Preview
@Composable
fun NewsScreenPreview() {
    // With Init and empty remembered lists, the preview shows only the header, an empty tab row
    // and an empty list.
    NewsScreenContent(state = NewsContract.State.Init, {}, {}, {})
}
