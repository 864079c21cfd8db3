/*
 * Re-runs the library screen composable from a fixed set of captured values, in the Function2
 * shape Compose uses to restart a composable. invoke receives a Composer and a changed mask and
 * forwards every captured field to ViewUtils.LibraryScreen. All fields are assigned once in the
 * constructor and only read in invoke. Each restart therefore renders from the same snapshot of
 * state, navigation, coroutine scope, resource helpers and slot lambdas.
 */
package app.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.network.ViewUtils;

import app.ui.lambda.CoroutineScopeHolder;

import composables.ComposableLambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import library.LibraryState;

import navigation.Navigator;

import scopes.ActionScope;

import ui.Modifier;
import ui.TextField;

import ui.actions.FloatPair;
import ui.actions.ResourceEvaluator;
import ui.actions.ResourceHandler;
import ui.actions.ResourceLoader;
import ui.actions.ResourceManager;

public final class ContentScreenInvoker implements Function2 {
   public final LibraryState this$0;
   public final Modifier $modifier;
   public final TextField $contentState;
   public final ActionScope $actions;
   public final Navigator $navController;
   public final boolean $isDualPane;
   public final boolean $isDetailVisible;
   public final boolean $isSearching;
   public final CoroutineScopeHolder $coroutineScope;
   public final ResourceLoader $resourceLoader;
   public final ResourceManager $resourceManager;
   public final FloatPair $resourceProvider;
   public final ResourceHandler $resourceHandler;
   public final ResourceEvaluator $resourceEvaluator;
   /**
    * Slot content lambdas are handed to LibraryScreen unchanged. This class never calls them
    * itself, so whatever value is stored here reaches the screen as is.
    */
   public final ComposableLambda $maybeResourceLoader;
   public final ComposableLambda $maybeResourceManager;
   public final ComposableLambda $maybeResourceProvider;
   public final ComposableLambda $maybeResourceHandler;
   public final ComposableLambda $topBar;
   public final ComposableLambda $bottomBar;
   public final ComposableLambda $fab;
   public final String $debugId;

   /**
    * Parameters map one to one onto the fields, in the same order LibraryScreen takes them.
    * Reordering either side would silently swap arguments of matching type, such as the three
    * booleans.
    */
   public ContentScreenInvoker(LibraryState screenState, Modifier modifier, TextField contentState, ActionScope actions, Navigator navController, boolean isDualPane, boolean isDetailVisible, boolean isSearching, CoroutineScopeHolder coroutineScope, ResourceLoader resourceLoader, ResourceManager resourceManager, FloatPair resourceProvider, ResourceHandler resourceHandler, ResourceEvaluator resourceEvaluator, ComposableLambda maybeResourceLoader, ComposableLambda maybeResourceManager, ComposableLambda maybeResourceProvider, ComposableLambda maybeResourceHandler, ComposableLambda topBar, ComposableLambda bottomBar, ComposableLambda fab, String debugId, int flags) {
      this.this$0 = screenState;
      this.$modifier = modifier;
      this.$contentState = contentState;
      this.$actions = actions;
      this.$navController = navController;
      this.$isDualPane = isDualPane;
      this.$isDetailVisible = isDetailVisible;
      this.$isSearching = isSearching;
      this.$coroutineScope = coroutineScope;
      this.$resourceLoader = resourceLoader;
      this.$resourceManager = resourceManager;
      this.$resourceProvider = resourceProvider;
      this.$resourceHandler = resourceHandler;
      this.$resourceEvaluator = resourceEvaluator;
      this.$maybeResourceLoader = maybeResourceLoader;
      this.$maybeResourceManager = maybeResourceManager;
      this.$maybeResourceProvider = maybeResourceProvider;
      this.$maybeResourceHandler = maybeResourceHandler;
      this.$topBar = topBar;
      this.$bottomBar = bottomBar;
      this.$fab = fab;
      this.$debugId = debugId;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The incoming changed mask is unboxed but not used. The mask passed on is always
      // updateChangedFlags(1), so every restart gives LibraryScreen the same flag bits whatever
      // the caller sent.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      ComposableLambda fab = this.$fab;
      String debugId = this.$debugId;
      // Composer and flags come last, as Compose expects for a composable call. fab and debugId
      // are read into locals first, but they go to the same argument slots their fields would.
      ViewUtils.LibraryScreen(this.this$0, this.$modifier, this.$contentState, this.$actions, this.$navController, this.$isDualPane, this.$isDetailVisible, this.$isSearching, this.$coroutineScope, this.$resourceLoader, this.$resourceManager, this.$resourceProvider, this.$resourceHandler, this.$resourceEvaluator, this.$maybeResourceLoader, this.$maybeResourceManager, this.$maybeResourceProvider, this.$maybeResourceHandler, this.$topBar, this.$bottomBar, fab, debugId, composer, changed);
      // Returns Unit because Function2 must yield an object; the screen's output is its effect on
      // the composition.
      return Unit.INSTANCE;
   }
}
