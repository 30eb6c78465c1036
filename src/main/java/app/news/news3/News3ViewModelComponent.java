/*
 * Contract through which News3ViewModel.create obtains a wired view model from
 * News3ViewModelFactory.
 */
package app.news.news3;

public interface News3ViewModelComponent {

    News3ViewModel create();
}
