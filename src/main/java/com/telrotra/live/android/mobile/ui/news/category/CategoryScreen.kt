/*
 * Shows the posts of one category. CategoryScreen gets a CategoryViewModel through Koin and asks
 * it to load posts while its state is Init, then passes the state to CategoryScreenContent. That
 * content draws a toolbar whose back icon goes through the hosting Activity, followed by
 * PostsList, which renders each section as a title row or a clickable post row. The view model's
 * apiState is shown separately by ApiStateHandler, which gets clearApiState as its callback.
 */
package com.telrotra.live.android.mobile.ui.news.category

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.entity.news.PostSection
import com.telrotra.live.android.core.presentation.viewmodel.news.CategoryContract
import com.telrotra.live.android.core.presentation.viewmodel.news.CategoryViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.Toolbar
import org.koin.androidx.compose.getViewModel

@Composable
fun CategoryScreen(categoryId: Int, categoryName: String, onNavigateToPostScreen: (Post) -> Unit) {
    val viewModel = getViewModel<CategoryViewModel>()
    val uiState = viewModel.uiState.collectAsState().value
    // The event is posted during composition, so it is sent again on every recomposition for as
    // long as the state is still Init.
    if (uiState is CategoryContract.State.Init) viewModel.postEvent(CategoryContract.Event.OnGetPosts(categoryId, categoryName))
    CategoryScreenContent(uiState, onNavigateToPostScreen)
    // Passing clearApiState lets the handler reset the view model's apiState once it has been
    // dealt with.
    ApiStateHandler(viewModel.apiState.collectAsState().value, { viewModel.clearApiState() })
}


@Composable
fun CategoryScreenContent(
    uiState: CategoryContract.State,
    onPostClick: (Post) -> Unit
) {


    // The back action runs only when this context is an Activity; for any other context the icon
    // does nothing.
    val activity = LocalContext.current
    Scaffold(backgroundColor = AppColor.black) { paddingValues ->

        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = painterResource(id = R.drawable.ic_back_white),
                color = Color.Transparent,
                onNavigationIcon = {
                    if (activity is Activity) {
                        activity.onBackPressed()
                    }
                },
            )
            PostsList(uiState, onPostClick)
        }

    }
}

@Composable
private fun PostsList(uiState: CategoryContract.State, onPostClick: (Post) -> Unit) {
    // Remembered across recompositions, so when the state leaves ShowPosts the last received
    // sections stay on screen instead of the list clearing; before the first ShowPosts it is
    // empty.
    val posts = remember { mutableStateOf(emptyList<PostSection>()) }
    if (uiState is CategoryContract.State.ShowPosts) {
        posts.value = uiState.sections
    }

    LazyColumn(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        contentPadding = PaddingValues(
            top = (0).dp,
            bottom = 44.dp
        )
    ) {
        items(posts.value) {

            // A PostSection that is neither a PostCategory nor a Post takes up a list slot but
            // draws nothing.
            if (it is PostCategory) {
                CategoryTitleItem(it)
            } else if (it is Post) {
                CategoryPostItem(it, onClick = {
                    onPostClick(it)
                })
            }
        }
    }
}

@Preview
@Composable
fun CategoryScreenPreview() {
    // With the Init state the list stays empty, so the preview shows only the toolbar on a black
    // background.
    CategoryScreenContent(uiState = CategoryContract.State.Init, onPostClick = {})
}
