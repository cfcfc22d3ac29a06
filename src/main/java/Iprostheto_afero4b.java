// The program's main class: the EnLoader starts it with the system properties lvl, case, page, choice,
// fromwhereLoader and usr, which NewFrame reads.
class Iprostheto_afero4b {

  public static void main(String[] args) {
    new NewFrame();
  }
}
